// Stand-in for the Hyphenate chat service (com.hyphenate): a message's content.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
