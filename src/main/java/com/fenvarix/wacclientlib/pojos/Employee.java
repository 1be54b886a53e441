package com.fenvarix.wacclientlib.pojos;

/**
 * A service provider, bound to the stylist and provider rows.
 */
public class Employee {
}
