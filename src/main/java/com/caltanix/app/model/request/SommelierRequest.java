/*
 * Wraps any filter object with a sort string and a page number, starting with an empty sort and
 * page 1. The param is null until it is given through the constructor or setParam.
 */
package com.caltanix.app.model.request;

public class SommelierRequest<T>
{

    private String sort = "";

    private T param;

    private int curPage = 1;

    public SommelierRequest()
    {
    }

    public SommelierRequest(T param)
    {
        this.param = param;
    }

    public String getSort()
    {
        return sort;
    }

    public T getParam()
    {
        return param;
    }

    public int getCurPage()
    {
        return curPage;
    }

    public void setCurPage(int curPage)
    {
        this.curPage = curPage;
    }

    public void setParam(T param)
    {
        this.param = param;
    }

    public void setSort(String sort)
    {
        this.sort = sort;
    }

    /**
     * Appends param through its own toString, so the output nests whatever that type prints, or
     * null.
     */
    @Override
    public String toString()
    {
        return "SommelierRequest{" +
                "sort='" + sort + '\'' +
                ", param=" + param +
                ", curPage=" + curPage +
                '}';
    }
}
