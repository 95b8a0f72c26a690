/*
 * Empty interface used as the return type for rewarded adapters.
 */
package net.almenex.android.base.pub.adapters;

public interface RewardedCustomAdapter {
}
