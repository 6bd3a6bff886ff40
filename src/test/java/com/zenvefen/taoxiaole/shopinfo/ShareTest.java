/*
 * Robolectric tests of the two share screens, ShareActivityV3_2 and ShareActivity_2, each opened
 * while logged in with a goods map and extras like those the JD product page sends. picksAndCopies
 * is shared by both screens' tests, so both screens must show and copy the same text. The share
 * rows are checked on the newer screen only.
 */
package com.zenvefen.taoxiaole.shopinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.zenvefen.taoxiaole.AppTest;
import com.zenvefen.taoxiaole.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class ShareTest extends AppTest {
    @Before
    public void loggedIn() {
        loginAs(10001);
    }

    /** The share screen as the JD product page opens it. */
    private <T extends Activity> T openShare(Class<T> screen) {
        // A raw HashMap is sent as the Serializable extra "obj". Its image addresses point at the
        // test backend's /static files, so the screen can load them.
        HashMap goods = new HashMap();
        goods.put("goodid", "JD100001");
        goods.put("origin_id", "JD100001");
        goods.put("type", "21");
        goods.put("title", "无线蓝牙耳机");
        goods.put("thumb", backend.getAddress() + "/static/goods_2.png");
        goods.put("small_images", new ArrayList<>(Arrays.asList(backend.getAddress() + "/static/goods_2.png", backend.getAddress() + "/static/poster1.png")));
        goods.put("origin_price", "219.00");
        goods.put("coupon_price", "199.00");
        goods.put("coupon_money", "20");
        goods.put("coupon_url", "https://u.jd.example/abc");
        // The goodurl extra repeats coupon_url.
        return phone.start(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("obj", goods)
                .putExtra("type", 1).putExtra("goodurl", "https://u.jd.example/abc"));
    }

    private String clipboard() {
        // getPrimaryClip() is null until something is copied, so a tap that copies nothing fails
        // here with an exception rather than with an assertion.
        return ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    private String shown(int id) {
        // The cast throws if the id is not a TextView on the top screen.
        return ((TextView) phone.top().findViewById(id)).getText().toString();
    }

    /** Picks images, changes the text parts, copies the code and the text. */
    private void picksAndCopies() {
        // The screen opens with one image picked, and 全选 raises the count to three.
        assertEquals("已选1张", shown(R.id.selectImg_txt));
        phone.tap("全选");
        assertEquals("已选3张", shown(R.id.selectImg_txt));
        phone.tap("复制口令");
        assertTrue(clipboard().startsWith("复制这段描述￥"));
        phone.tap("复制文案");
        String full = clipboard();
        assertTrue(full.contains("分享赚：￥12.80"));
        assertTrue(full.contains("/download?invite_code=TXL001"));
        assertTrue(full.contains("推荐理由：降噪长续航"));
        // Tapping 收益 and then 推荐文案 takes the earnings and reason lines out of the copied text,
        // while the after-coupon price line stays.
        phone.tap("收益");
        phone.tap("推荐文案");
        phone.tap("复制文案");
        assertFalse(clipboard().contains("分享赚"));
        assertFalse(clipboard().contains("推荐理由"));
        assertTrue(clipboard().contains("券后 ￥199.00"));
    }

    @Test
    public void pickImagesChooseTheTextAndCopy() {
        openShare(ShareActivityV3_2.class);
        // The "20" in coupon_money is shown as "20元券".
        assertEquals("20元券", shown(R.id.coupon_money_txt));
        picksAndCopies();
    }

    @Test
    public void shareRowsSaveOrSayTheAppIsMissing() {
        openShare(ShareActivityV3_2.class);
        // The test device has no WeChat or QQ package, so each of these rows only toasts.
        phone.tap("微信");
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        phone.tap("朋友圈");
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        phone.tap("QQ");
        assertEquals("未安装QQ", ShadowToast.getTextOfLatestToast());
        phone.tap("QQ空间");
        assertEquals("未安装QQ", ShadowToast.getTextOfLatestToast());
        phone.tap("保存图片");
        // Saving finishes after the tap returns, so the test polls until the start toast "开始保存" is
        // replaced before it checks the result.
        phone.until(() -> !"开始保存".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theOlderShareScreenDoesTheSame() {
        openShare(ShareActivity_2.class);
        picksAndCopies();
    }
}
