/*
 * Base for loading panels; it adds nothing to the shared panel behaviour.
 */
package com.garvetra.base.status;

public abstract class LoadingState extends StateAbstract{



}
