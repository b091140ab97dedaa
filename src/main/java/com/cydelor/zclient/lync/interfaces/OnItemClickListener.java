/*
 * Callback that receives the data of type T for an item that was clicked.
 */
package com.cydelor.zclient.lync.interfaces;

public interface OnItemClickListener<T> {
    public void onItemClick(T data);
}
