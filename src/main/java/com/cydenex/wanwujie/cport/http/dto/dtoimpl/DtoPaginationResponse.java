/*
 * Generic page of results holding the items in list plus paging state: page number, size, total,
 * page count, row range, neighbouring pages and navigation numbers. Gson fills list with T objects
 * only when given the full parameterized type, for example through a TypeToken; with the bare
 * class, the elements are not T.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;
import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;

import java.util.ArrayList;

public class DtoPaginationResponse<T> extends DtoSerializable {
    @SerializedName("endRow")
    public long endRow;

    @SerializedName("hasNextPage")
    public boolean hasNextPage;

    @SerializedName("hasPreviousPage")
    public boolean hasPreviousPage;

    /**
     * Booleans default to false when their key is absent, so a body without isLastPage reads as
     * not the last page.
     */
    @SerializedName("isFirstPage")
    public boolean isFirstPage;

    @SerializedName("isLastPage")
    public boolean isLastPage;

    /**
     * Stays null rather than empty when the key is missing.
     */
    @SerializedName("list")
    public ArrayList<T> list;

    @SerializedName("navigateFirstPage")
    public long navigateFirstPage;

    @SerializedName("navigateLastPage")
    public long navigateLastPage;

    @SerializedName("navigatePages")
    public long navigatePages;

    /**
     * The key is spelled navigatepageNums with a lowercase p; the annotation must match it exactly
     * for this list to be filled.
     */
    @SerializedName("navigatepageNums")
    public ArrayList<Integer> navigatepageNums;

    @SerializedName("nextPage")
    public long nextPage;

    @SerializedName("pageNum")
    public long pageNum;

    @SerializedName("pageSize")
    public long pageSize;

    @SerializedName("pages")
    public long pages;

    @SerializedName("prePage")
    public long prePage;

    @SerializedName("size")
    public long size;

    @SerializedName("startRow")
    public long startRow;

    @SerializedName("total")
    public long total;
}
