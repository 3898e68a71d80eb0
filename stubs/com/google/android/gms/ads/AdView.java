// Stand-in for the ads library's banner view, which can't be had here: the type only, since
// ad services are not rebuilt.
package com.google.android.gms.ads;

public class AdView {
}
