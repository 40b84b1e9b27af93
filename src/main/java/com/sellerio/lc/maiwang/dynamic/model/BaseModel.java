package com.sellerio.lc.maiwang.dynamic.model;

/**
 * Callbacks of the editors' work.
 */
public class BaseModel {

    /** The editor's text as HTML, its pictures on the server; headpic is the first picture or "". */
    public interface GetHtml {
        void success(StringBuilder html, String headpic);

        void process();
    }
}
