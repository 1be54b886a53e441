/*
 * An empty public class with no fields or methods.
 */
package com.fenvarix.bellasante;

public class DataBindingInfo   {
}
