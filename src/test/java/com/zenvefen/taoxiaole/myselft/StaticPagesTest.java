/*
 * Checks that the help screen and the message reminder screen open with their titles, and that the
 * help screen's back control finishes it.
 */
package com.zenvefen.taoxiaole.myselft;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.zenvefen.taoxiaole.AppTest;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.myselft.setting.MessageRemindActivity;

import org.junit.Test;

public class StaticPagesTest extends AppTest {
    @Test
    public void helpAndMessageReminderOpenWithTheirTitles() {
        HelpActivity help = phone.start(HelpActivity.class);
        assertEquals("帮助中心", ((TextView) help.findViewById(R.id.title_name)).getText().toString());
        // The back control is found by its text, and tapping it must leave the help activity
        // finishing.
        phone.tap("返回");
        assertEquals(true, help.isFinishing());

        MessageRemindActivity remind = phone.start(MessageRemindActivity.class);
        assertEquals("消息提醒", ((TextView) remind.findViewById(R.id.title_name)).getText().toString());
    }
}
