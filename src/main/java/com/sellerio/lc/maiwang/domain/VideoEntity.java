/*
 * Plain holder for one video's ID, title, file path, duration and size, all as public mutable
 * fields.
 */
package com.sellerio.lc.maiwang.domain;

public class VideoEntity {
    public int ID;                  //视频ID
    public String title;            //视频标题
    public String filePath;         //文件路径
    public int duration;            //时长
    public int size;                //文件大小
}
