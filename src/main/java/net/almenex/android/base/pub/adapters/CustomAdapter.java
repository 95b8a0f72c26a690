package net.almenex.android.base.pub.adapters;

/**
 * Adapter interface for adapters of with adunits mapped to custom network
 */

public interface CustomAdapter {
}
