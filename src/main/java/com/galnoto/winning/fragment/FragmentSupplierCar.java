/*
 * An empty class: it has no fields, no methods and no behavior.
 */
package com.galnoto.winning.fragment;

public class FragmentSupplierCar {
}
