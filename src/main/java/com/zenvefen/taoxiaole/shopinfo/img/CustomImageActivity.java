package com.zenvefen.taoxiaole.shopinfo.img;

import com.previewlibrary.GPreviewActivity;

/** The product pages' full-screen preview of their banner images. */
public class CustomImageActivity extends GPreviewActivity {
}
