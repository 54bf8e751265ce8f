/*
 * Base for empty-data panels, adding three showEmpty variants: by image id, by id with text, or by
 * text alone.
 */
package com.garvetra.base.status;

public abstract class EmptyState extends StateAbstract {


    public abstract void showEmpty(int resId);

    public abstract void showEmpty(int resId, String... msg);

    public abstract void showEmpty(CharSequence... msg);

    protected OnRetryListener listener;


}
