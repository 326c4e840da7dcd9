/*
 * Holds one category's display name and slug, which Gson fills from JSON fields of the same names.
 */
package com.norvilor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Categories {

    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("slug")
    @Expose
    public String slug;
}
