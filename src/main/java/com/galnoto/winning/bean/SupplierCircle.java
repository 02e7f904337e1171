/*
 * Read-only holder of one supplier circle article: the poster's name and picture, the store
 * address, title, text, posting time, supplier id, and its body as a list of CircleModuleBean
 * blocks.
 */
package com.galnoto.winning.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A supplier's circle article; add_time is in milliseconds so SimpleDateFormat can format it.
 */
public class SupplierCircle implements Serializable {

    private String storeUrl;
    private String picUrl;
    private String name;
    private String title;
    private String content;
    private long add_time;
    private int supplier_id;
    private int is_care;
    /**
     * CircleModuleBean also implements Serializable, which Java serialization of the whole article
     * requires.
     */
    private List<CircleModuleBean> moduleData;

    public String getStoreUrl() {
        return storeUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getAdd_time() {
        return add_time;
    }

    public int getSupplier_id() {
        return supplier_id;
    }

    public int getIs_care() {
        return is_care;
    }

    public List<CircleModuleBean> getModuleData() {
        return moduleData;
    }
}
