/*
 * Builds a paged emoji picker. Each name is paired with the image file at the same index into a
 * FaceData, and the list is cut into pages of at most eight. Each page becomes an inflated grid
 * view backed by its own FaceGridViewAdapter. Both named sets go through the same shared method,
 * and the page views are handed to a PagerAdapterFace in page order.
 */
package com.qh.ydb.utils;

import android.content.Context;
import android.plus.MyGridView;
import android.view.LayoutInflater;
import android.view.View;

import com.easemob.chatuidemo.adapter.PagerAdapterFace;
import com.qh.ydb.adapter.FaceGridViewAdapter;
import com.qh.ydb.model.FaceData;
import com.qh.ydb.normal.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 初始化表情分页
 */
public class InitFace {

    /**
     * 表情名称 ymj
     */
    public final static String[] array_face_name_ymj = {"壁咚", "不好意思", "不屑一顾", "来吧",
            "泪流满面", "麻醉枪", "你说啥", "上上上", "偷笑", "晚安", "委屈", "无所谓", "心好痛",
    };

    /**
     * 表情图片文件名 ymj
     */
    public final static String[] array_face_file_name_ymj = new String[]{"ymj/face_1_0.png",
            "ymj/face_1_1.png",
            "ymj/face_1_2.png",
            "ymj/face_1_3.png",
            "ymj/face_1_4.png",
            "ymj/face_1_5.png",
            "ymj/face_1_6.png",
            "ymj/face_1_7.png",
            "ymj/face_1_8.png",
            "ymj/face_1_9.png",
            "ymj/face_1_10.png",
            "ymj/face_1_11.png",
            "ymj/face_1_12.png"};

    /**
     * 表情名称 jj
     */
    public final static String[] array_face_name_jj = {
            "鼓掌",
            "吃杏仁",
            "口水",
            "哭泣",
            "困",
            "揉脸",
            "生气",
            "震惊",
    };

    /**
     * 表情图片文件名 jj
     */
    public final static String[] array_face_file_name_jj = new String[]{
            "jj/face_2_0.gif",
            "jj/face_2_1.gif",
            "jj/face_2_2.gif",
            "jj/face_2_3.gif",
            "jj/face_2_4.gif",
            "jj/face_2_5.gif",
            "jj/face_2_6.gif",
            "jj/face_2_7.gif"
    };

    /**
     * Thirteen entries give two pages: 13 / 8 is 1 with remainder 5, so pageCount is 2, holding
     * eight and then five faces.
     */
    public PagerAdapterFace getFacePagerAdapterYMJ(Context context) {
        return getFacePagerAdapter(context, array_face_name_ymj, array_face_file_name_ymj);
    }

    /**
     * Eight entries fill exactly one page, since 8 % 8 == 0 gives pageCount 8 / 8 = 1.
     */
    public PagerAdapterFace getFacePagerAdapterJJ(Context context) {
        return getFacePagerAdapter(context, array_face_name_jj, array_face_file_name_jj);
    }

    /**
     * The file-name array sets the count, so the name array must be at least as long or indexing
     * it throws. Empty arrays give zero pages and an adapter over an empty view list.
     */
    public PagerAdapterFace getFacePagerAdapter(Context context, String[] array_face_name, String[] array_face_file_name) {
        List<FaceData> listData = new ArrayList<>();
        for (int i = 0; i < array_face_file_name.length; i++) {
            FaceData face = new FaceData();
            face.setName(array_face_name[i]);
            face.setFile_path(array_face_file_name[i]);
            listData.add(face);
        }
        List<View> viewPagers = new ArrayList<>();
        // 每页 8 个表情
        int pageCount = (listData.size() % 8 == 0 ? listData.size() / 8
                : listData.size() / 8 + 1);
        for (int i = 0; i < pageCount; i++) {
            // Inflated with a null parent and attachToRoot false, so the page is not attached to
            // any view here; it only reaches the screen through the pager adapter.
            View view_pager = LayoutInflater.from(context).inflate(R.layout.item_brow_view_pager, null, false);
            MyGridView myGridView = (MyGridView) view_pager.findViewById(R.id.gridview);
            List<FaceData> perList = new ArrayList<>();
            // The upper bound is the smaller of (i + 1) * 8 and the list size, so only the last
            // page can be short; for page 1 of 13 faces, j runs from 8 to 12.
            for (int j = i * 8; j < ((i + 1) * 8
                    > listData.size() ? listData.size() : (i + 1) * 8); j++) {
                perList.add(listData.get(j));
            }
            myGridView.setAdapter(new FaceGridViewAdapter(context, perList));
            viewPagers.add(view_pager);
        }
        return new PagerAdapterFace(viewPagers);
    }
}
