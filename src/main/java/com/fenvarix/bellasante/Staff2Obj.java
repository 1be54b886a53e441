/*
 * Plain holder for one staff record: every field is a String set through its setter, with no
 * parsing or checks, so a field never set reads as null. Being Serializable with only String
 * fields, the whole record can be put into an Intent extra.
 */
package com.fenvarix.bellasante;

import java.io.Serializable;

/**
 * One staff member as Staff2List reads it from the server; it travels to Staff2 as an extra.
 */
public class Staff2Obj implements Serializable {
    /**
     * Values stay as the strings the server sent; ids and order are not converted to numbers.
     */
    private String staff_id, name, designation, image, description, product1_name, product1,
            product2_name, product2, product3_name, product3, product4_name, product4, staff_order,
            email, password, phone, status, gallery_url, url, hours, staff_services;
    /** "No" hides the request button on the profile. */
    public String show_staff_request_appt;
    /** "1" book online, "2" request an appointment, "3" either. */
    public String requestApptType;

    /**
     * Null until setStaff_id is called; the id is a String, so compare it with equals.
     */
    public String getStaff_id() {
        return staff_id;
    }

    public void setStaff_id(String staff_id) {
        this.staff_id = staff_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Products come as four name and value pairs, productN_name with productN for N from 1 to 4.
     * Each side is set on its own, so one can be null while the other is filled.
     */
    public String getProduct1_name() {
        return product1_name;
    }

    public void setProduct1_name(String product1_name) {
        this.product1_name = product1_name;
    }

    public String getProduct1() {
        return product1;
    }

    public void setProduct1(String product1) {
        this.product1 = product1;
    }

    public String getProduct2_name() {
        return product2_name;
    }

    public void setProduct2_name(String product2_name) {
        this.product2_name = product2_name;
    }

    public String getProduct2() {
        return product2;
    }

    public void setProduct2(String product2) {
        this.product2 = product2;
    }

    public String getProduct3_name() {
        return product3_name;
    }

    public void setProduct3_name(String product3_name) {
        this.product3_name = product3_name;
    }

    public String getProduct3() {
        return product3;
    }

    public void setProduct3(String product3) {
        this.product3 = product3;
    }

    public String getProduct4_name() {
        return product4_name;
    }

    public void setProduct4_name(String product4_name) {
        this.product4_name = product4_name;
    }

    public String getProduct4() {
        return product4;
    }

    public void setProduct4(String product4) {
        this.product4 = product4;
    }

    /**
     * As with the other setters, null is accepted and simply stored.
     */
    public void setStaff_order(String staff_order) {
        this.staff_order = staff_order;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returned as stored; nothing here checks its form.
     */
    public String getGallery_url() {
        return gallery_url;
    }

    public void setGallery_url(String gallery_url) {
        this.gallery_url = gallery_url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returned as stored; hours and staff_services are single strings and are not split into lists
     * here.
     */
    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public String getStaff_services() {
        return staff_services;
    }

    public void setStaff_services(String staff_services) {
        this.staff_services = staff_services;
    }
}
