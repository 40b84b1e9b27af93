// Stand-in for the Hyphenate chat SDK (com.hyphenate): client options.
package com.hyphenate.chat;

public class EMOptions {
}
