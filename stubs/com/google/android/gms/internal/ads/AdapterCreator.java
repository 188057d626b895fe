// Stand-in for Google's Mobile Ads SDK: the mediation adapter creator; no adapters exist here.
package com.google.android.gms.internal.ads;

public final class AdapterCreator {
}
