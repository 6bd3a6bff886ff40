/*
 * Callback interface that hands back an image's maximum width and height as an int array.
 */
package com.zenvefen.taoxiaole.component;

/**
 * 回调图片的最大宽高参数
 */

interface ImageMaxwhCallBackLister {

    public void callback(int[] imageMaxWH);
}
