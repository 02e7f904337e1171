/*
 * Empty serializable class with no fields or methods of its own.
 */
package com.galnoto.winning.bean;

import java.io.Serializable;

public class TuijianBean implements Serializable{

}
