package com.zenvefen.taoxiaole.component.util;

import com.google.gson.internal.LinkedTreeMap;

/** Builds a page from a server page config. */
public interface BaseCrateVeiw {
    void createView(LinkedTreeMap config);
}
