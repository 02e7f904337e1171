/*
 * Builds the page fragment for a numeric position and caches it in a map shared by every caller,
 * so later requests for the same position get the same instance back. Positions 0 to 10 each map
 * to one fragment class, and any other position yields null.
 */
package com.galnoto.winning.fragment;

import android.support.v4.app.Fragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Fragment工厂类
 */
public class FragmentFactory {


    /**
     * Keyed by position and static, so cached fragments live as long as the class does and are
     * shared by all hosts.
     */
    private static Map<Integer,Fragment> fragmentMap = new HashMap<>();

    /**
     * 该函数目的是降低Fragment的内存消耗，尽量复用已经创建的Fragment
     */
    public static Fragment createFragment(int position){
        // A cached entry is returned without building anything; a stored null counts as a miss and
        // goes through the switch again.
        Fragment fragment = fragmentMap.get(position);
        if (fragment==null){
            switch (position){
                case 0:
                    fragment = new TransferFragment();
                    break;
                case 1:
                    fragment = new SubjectFragment();
                    break;
                case 2:
                    fragment = new DeepFragment();
                    break;
                case 3:
                    fragment = new ChinaFragment();
                    break;
                case 4:
                    fragment = new EnglandFragment();
                    break;
                case 5:
                    fragment = new SpainFragment();
                    break;
                case 6:
                    fragment = new GermanyFragment();
                    break;
                case 7:
                    fragment = new ItalyFragment();
                    break;
                case 8:
                    fragment = new GlobalFragment();
                    break;
                case 9:
                    fragment = new CollectionFragment();
                    break;
                case 10:
                    fragment = new VideoFragment();
                    break;
                default:
                    break;
            }
            fragmentMap.put(position,fragment);
        }
        return fragment;
    }


}
