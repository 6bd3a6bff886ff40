/*
 * Returns the link map of the footer's only tab when the items map in AppApplication.FOOTERDATA
 * holds exactly one entry, and null otherwise or when there is no footer data.
 */
package com.zenvefen.taoxiaole.component.util;

import com.google.gson.internal.LinkedTreeMap;
import com.zenvefen.taoxiaole.AppApplication;

public class BottonTabUtils {

    public static LinkedTreeMap isOneTab() {
        if (AppApplication.FOOTERDATA != null) {
            LinkedTreeMap tm = (LinkedTreeMap) AppApplication.FOOTERDATA.get("items");
            int i = 0;
            LinkedTreeMap link = new LinkedTreeMap();
            for (Object k : tm.keySet()) {
                i++;
                // An entry that fails the casts is still counted but keeps the previous link.
                try {
                    LinkedTreeMap linkM = (LinkedTreeMap) tm.get(k);
                    link = (LinkedTreeMap) linkM.get("link");
                } catch (Exception e) {
                }
            }
            if (i == 1)
                return link;
            return null;
        } else {
            return null;
        }
    }
}
