/*
 * Callback that receives a Scala sequence of strings through onDateUsers.
 */
package com.cydelor.zclient.lync.meetings.sharing;

import scala.collection.Seq;

public interface  OnPickUsersListener  {
    public void onDateUsers(Seq<String> users);
}
