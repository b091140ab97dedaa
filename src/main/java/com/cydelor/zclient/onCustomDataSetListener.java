package com.cydelor.zclient;

/**
 * Both callbacks deliver their value in milliseconds as a long.
 */
public interface onCustomDataSetListener {

    /**
     * @param millisecondTime   当前选择的时间(long)
     */
    public void onDateSet(long millisecondTime);//返回long类型  选择了具体时分秒的时间

    /**
     * 持续时间
     * @param millisecondTime  当前时间(long)
     */
    public void onDurationSet(long millisecondTime);//返回long类型  选择了多少天了的时间

}
