/*
 * Callback that receives a channel list together with a SendBirdException in one call.
 */
package chat.event;

import com.sendbird.android.f_2;

import com.sendbird.android.SendBirdException;

import java.util.List;

public interface GroupChannelListCallback {
    void onResult(List<f_2> channels, SendBirdException e);
}
