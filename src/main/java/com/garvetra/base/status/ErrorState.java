/*
 * Base for error panels, adding showError by image id, by id with text, or by text alone.
 */
package com.garvetra.base.status;

public abstract class ErrorState extends StateAbstract {

    public abstract void showError(int resId);

    public abstract void showError(int resId, String... msg);

    public abstract void showError(String... msg);

}
