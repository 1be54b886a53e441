/*
 * Carries a provider's first name, last name and image URL for the row bindings to read.
 */
package com.fenvarix.wacclientlib.pojos;

/**
 * A service provider, bound to the stylist and provider rows.
 */
public class Employee {
    /**
     * Any of these may be null. The bindings check only the image for null or blankness.
     */
    private String firstname, lastname, image;

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
