/*
 * Holds what, arg1 and an optional Bundle, and turns them into a Message from the shared pool
 * whose arg2 is always 1.
 */
package app.common.handler;

import android.os.Bundle;
import android.os.Message;

public class MessageData {
	public int what;
	public int arg1;
    private Bundle data;

	public Message toMessage() {
		Message msg = Message.obtain();
		msg.what = what;
		msg.arg1 = arg1;
		msg.arg2 = 1;
        if(data != null) {
            msg.setData(data);
        }
		return msg;
	}

    @Override
    public int hashCode() {
        return what;
    }
}
