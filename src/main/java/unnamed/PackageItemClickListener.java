/*
 * Click handler for a package row. It reads the row index from the view tag, highlights that
 * package and shows its details in the course activity.
 */
package unnamed;

import android.view.View;

class PackageItemClickListener implements View.OnClickListener {

    final HomeCourseDetailCallBack host;
    PackageItemClickListener(HomeCourseDetailCallBack outer){
        host =outer;
    }
    @Override
    public void onClick(View v) {
        int index=Integer.parseInt(v.getTag().toString());
        host.activity.changeSelectStatus(index);
        host.activity.showCourseDetailView(index);
    }
}
