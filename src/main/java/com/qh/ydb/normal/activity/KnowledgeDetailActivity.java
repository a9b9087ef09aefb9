package com.qh.ydb.normal.activity;

/**
 * 健身知识详情，同 WebViewActivity
 */
public class KnowledgeDetailActivity extends WebViewActivity {
}
