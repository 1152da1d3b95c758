package com.syvalix.cincagent.model.support;

import com.syvalix.cincagent.utilities.PostInitializable;

import java.util.ArrayList;

public class SupportCategory implements PostInitializable {
    public String name = "";
    public int totalPosts;
    public ArrayList<SupportPost> posts = new ArrayList<>();
    public SupportCategory(String name) {
        this.name = name;
    }
    @Override
    public void postInit() {
    }

    public SupportPost getPost(int index) {
        return posts.get(index);
    }
}
