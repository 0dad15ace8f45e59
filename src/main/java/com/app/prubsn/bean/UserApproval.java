/*
 * Holds an id and an int approval flag. Both fields are package-private, so code outside the bean
 * package must use the accessors.
 */
package com.app.prubsn.bean;

public class UserApproval {
    int ua_id;
    int userapprovalflag;

    public int getUa_id() {
        return ua_id;
    }

    public void setUa_id(int ua_id) {
        this.ua_id = ua_id;
    }

    public int getUserapprovalflag() {
        return userapprovalflag;
    }

    public void setUserapprovalflag(int userapprovalflag) {
        this.userapprovalflag = userapprovalflag;
    }

}
