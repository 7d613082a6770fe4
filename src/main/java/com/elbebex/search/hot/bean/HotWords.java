package com.elbebex.search.hot.bean;

import java.util.ArrayList;
import java.util.List;

/** The words many readers search for now. */
public class HotWords {

    private List<String> result = new ArrayList<String>();

    public List<String> getResult() {
        return result;
    }
}
