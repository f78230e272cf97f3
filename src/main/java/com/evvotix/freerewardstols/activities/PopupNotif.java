/*
 * Notification list screen that reads a JSON array stored under "notificationList" in the app's
 * shared preferences and turns each object into a map with the keys title, message, imageUri, link
 * and d. The adapter shows at most three of these maps. Removing one, by swiping or tapping it,
 * writes the remaining list back to the same key as JSON. The activity and its adapter hold the
 * same list object, so a removal in the adapter changes what the activity serializes. When nothing
 * usable is stored, a toast and a single placeholder entry are shown instead.
 */
package com.evvotix.freerewardstols.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotix.freerewardstols.Apps;
import com.evvotix.freerewardstols.R;
import com.evvotix.freerewardstols.helpFun.Help;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PopupNotif extends BaseActivity {
  private notif_adapter adapter;
  List<HashMap<String, String>> mList;
  RecyclerView recyclerView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.popup_list);
 findViewById(R.id.image_back).setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
      PopupNotif.this.finish();
   }
 });

    RelativeLayout mLayout = findViewById(R.id.popup_list_holder);
    String notificationListString = Apps.getInstance().getSpf().getString("notificationList", null);
    mList = new ArrayList<>();
    if (notificationListString != null) {
        try {

            // A parse error ends the loop, but entries read before it stay in the list.
            JSONArray jsonArray = new JSONArray(notificationListString);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                HashMap<String, String> hashMap = new HashMap<>();

                 // getString throws JSONException when title or message is missing, which stops
                 // reading at that entry; imageUri, link and d become null when absent.
                 String title = jsonObject.getString("title");
                String message = jsonObject.getString("message");
                String imageUri = jsonObject.has("imageUri") ? jsonObject.getString("imageUri") : null;
                String link = jsonObject.has("link") ? jsonObject.getString("link") : null; // Null-safe handling
                String date = null;
                if (jsonObject.has("d")) {
                      date = jsonObject.getString("d"); // Null-safe handling
                    Log.d("MASAS","bb"+date);
                }

                hashMap.put("title", title);
                hashMap.put("message", message);
                hashMap.put("imageUri", imageUri);
                hashMap.put("link", link);
                hashMap.put("d", date);

                mList.add(hashMap);
            }
        } catch (JSONException e){
            Log.d("MASAS"," error"+e.getMessage());
        }
    }

    // The placeholder entry is only held in memory, but tapping or swiping it still writes the
    // list back to preferences.
    if (mList.isEmpty()) {
        Toast.makeText(PopupNotif.this, getString(R.string.no_message), Toast.LENGTH_LONG).show();

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("title", "hello");
        hashMap.put("message", "thsnk you for using our app");
        hashMap.put("imageUri", ""); // Provide an empty string instead of null
        hashMap.put("link", ""); // Provide an empty string instead of null
        hashMap.put("d", "today !");
                mList.add(hashMap);
        recyclerView = findViewById(R.id.popup_list_recyclerView);
        LinearLayoutManager pLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(pLayoutManager);
        adapter = new notif_adapter(this, mList);
        recyclerView.setAdapter(adapter);
        Help.listAnimate(pLayoutManager, recyclerView);
    } else {
        recyclerView = findViewById(R.id.popup_list_recyclerView);
        LinearLayoutManager pLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(pLayoutManager);
        adapter = new notif_adapter(this, mList);
        recyclerView.setAdapter(adapter);
        Help.listAnimate(pLayoutManager, recyclerView);
    
    }



    // Rows can be swiped left or right to remove them; dragging is turned off.
    ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
      @Override
      public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
      }
      @Override
      public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        // remove may close the screen when the list becomes empty, and the list, now empty, is
        // still written below.
        adapter.remove(viewHolder.getAdapterPosition());
          // Update the SharedPreferences after removal
        Gson gson = new Gson();
        // Gson writes the maps with the same keys used above, so the next read finds them all.
        String json = gson.toJson(mList);
        Apps.getInstance().getSpf().edit().putString("notificationList", json).apply();

      }
    };
   ItemTouchHelper touchHelper = new ItemTouchHelper(simpleCallback);
    touchHelper.attachToRecyclerView(recyclerView);

    // Tapping the outer holder closes the screen with the fade animation.
    mLayout.setOnClickListener(v -> onBackPressed());
    // Default result; the adapter's remove replaces it with RESULT_CANCELED or with the number of
    // remaining entries.
    setResult(RESULT_OK, new Intent());
  }
  @Override
  public void onBackPressed() {
    super.onBackPressed();
    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  /**
   * Binds the first three notification maps to rows and removes entries from the list it shares
   * with the activity.
   */
  private static class notif_adapter extends RecyclerView.Adapter<notif_adapter.ViewHolder> {
    private final List<HashMap<String, String>> mList;
    private final LayoutInflater mInflater;
    private final Activity mActivity;


    notif_adapter(Activity activity, List<HashMap<String, String>> data) {
      this.mInflater = LayoutInflater.from(activity);
      this.mList = data;
      this.mActivity = activity;
    }

    @NonNull
    @Override
    public notif_adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View view = mInflater.inflate(R.layout.popup_notif, parent, false);
      return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull notif_adapter.ViewHolder holder, int position) {
      String title = mList.get(position).get("title");
      String msg = mList.get(position).get("message");
   String date =   mList.get(position).get("d");
      holder.titleView.setText(title);
      holder.msgView.setText(msg);
      holder.dateView.setText(date);

      // Tapping a row opens a dialog with its title and message, then removes that entry from the
      // list and from preferences.
      holder.zz_click.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              Help.showCustomAlertDialog( mActivity,  title,  msg, false);

              // Get the position of the removed item; a row whose removal is still animating has none
              int position = holder.getAdapterPosition();
              if (position == RecyclerView.NO_POSITION) return;

              // Update your data model (mList)
              mList.remove(position);

              // Notify the RecyclerView about the item removal
              notifyItemRemoved(position);
              // A stored item beyond the first three moves up into the last row
              if (mList.size() >= 3) notifyItemInserted(2);

              // Optionally, update positions of subsequent items
              notifyItemRangeChanged(position, mList.size());



              // Update the SharedPreferences after removal
              Gson gson = new Gson();
              String json = gson.toJson(mList);
              Apps.getInstance().getSpf().edit().putString("notificationList", json).apply();



          }
      });

    }
    @Override
    public int getItemCount() {
      // Caps the rows at three: with 5 stored entries only positions 0 to 2 are bound.
      return Math.min(mList.size(),3);
    }
    /**
     * Removes the entry at position and updates the visible rows to match the cap of three.
     */
    public void remove(int position) {
      mList.remove(position);
      int size = mList.size();
      // An empty list sets RESULT_CANCELED and closes the screen.
      if (size == 0) {
        mActivity.setResult(Activity.RESULT_CANCELED);
        mActivity.onBackPressed();
      } else {
        notifyItemRemoved(position);
        // If 4 entries drop to 3, three rows are still visible, so the entry that moves up needs
        // an insert at row 2; if 3 drop to 2, only the removal is reported.
        if (size >= 3) notifyItemInserted(2);
        notifyItemRangeChanged(position, size);
        // The remaining entry count is used as the result code.
        mActivity.setResult(size);
      }
    }
    static class ViewHolder extends RecyclerView.ViewHolder {
      final TextView titleView,msgView,dateView;
        LinearLayout zz_click;
      ViewHolder(View view) {
        super(view);
        titleView = view.findViewById(R.id.popup_notif_title);
        msgView = view.findViewById(R.id.popup_notif_desc);
            dateView =  view.findViewById(R.id.popup_notif_date);
            zz_click =  view.findViewById(R.id.zz_click);
      }
    }
  }
}
