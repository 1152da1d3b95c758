package com.syvalix.cincagent.model.realtime;

import com.syvalix.cincagent.utilities.PostInitializable;

public class OnlineUser implements PostInitializable {
    public String firstName = "";
    public String lastName = "";
    public String mdid = "";
    public int count_Login = 0;
    public boolean isMobile = false;

    @Override
    public void postInit() {
    }
}
