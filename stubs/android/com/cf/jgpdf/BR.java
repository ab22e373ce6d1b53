// Stands for the field table that the data-binding compiler generates (the ids of
// DataBinderMapperImpl.InnerBrLookup).
package com.cf.jgpdf;

public class BR {
    public static final int _all = 0;
    public static final int cameraVM = 1;
    public static final int checkable = 2;
    public static final int clickListener = 3;
    public static final int days = 4;
    public static final int evHandler = 5;
    public static final int handler = 6;
    public static final int itemVm = 7;
    public static final int showIndex = 8;
    public static final int viewModel = 9;
    public static final int viewModule = 10;
    public static final int viewmodel = 11;
    public static final int vm = 12;
}
