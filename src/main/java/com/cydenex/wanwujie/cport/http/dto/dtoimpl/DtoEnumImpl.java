/*
 * Static helpers that turn raw DTO values into Chinese display text. One maps an attention state
 * code to its label, and the other turns a distance in metres into a metre or kilometre string.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

public class DtoEnumImpl {

    public static String getTextAttentionResult(String attetionResultType) {
        String[] stateCodes =
                new String[] { DtoImpl.ATTENTION_RESULT_NON_ATTENTION, DtoImpl.ATTENTION_RESULT_ATTENTION,
                        DtoImpl.ATTENTION_RESULT_FOLLOWED, DtoImpl.ATTENTION_RESULT_EACH_OTHER };
        String[] stateNames = new String[] { "未关注", "已关注", "被关注", "互相关注" };
        // The two arrays are parallel, so the code at index i maps to the name at index i; a value
        // matching none of the four codes returns null.
        for (int i = 0; i < stateCodes.length; i++) {
            String stateCode = stateCodes[i];
            if (stateCode.equals(attetionResultType)) {
                return stateNames[i];
            }
        }
        return null;
    }

    public static String getTextDistance(float distance) {
        // From 1000 upward the result is in kilometres with two decimals, so 2500 gives "2.50km",
        // and the default locale sets the decimal mark.
        if (distance >= 1000) {
            float distanceKm = distance / 1000;
            return String.format("%.02fkm", distanceKm);
        } else {
            // Below 1000 the cast truncates, so 999.9 gives "999m".
            return String.format("%dm", (long) distance);
        }
    }

}
