package com.sellerio.lc.maiwang.bean;

/**
 * Reply {statu, msg, data}; data is text, such as the path of an uploaded file.
 */
public class PostSuccessBean extends UserData {
}
