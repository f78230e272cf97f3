/*
 * Shows a list of Offer items in a RecyclerView, one inflated item_ow row each, with a title and a
 * network image, and turns a tap on a row into the launch of an offer screen. onCreateViewHolder
 * builds an OtherViewHolder that caches the row's views, and onBindViewHolder fills them and
 * attaches a click listener for the bound offer. The listener branches on the offer type: "sdk"
 * offers start an SDK activity or the alvarel offer wall using two values parsed from the offer
 * data, and "sdk2" starts the tapjoy activity with fixed extras. Any other type is treated as a
 * link and opened in WebSurf or an external browser. The user id for extras and links comes from
 * the Apps singleton.
 */
package com.evvotix.freerewardstols.Adpters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.quaveno.josefhhanzon.Helper.Offer;
import com.evvotix.freerewardstols.Apps;
import com.evvotix.freerewardstols.R;
import com.evvotix.freerewardstols.Sdk.adjoe;
import com.evvotix.freerewardstols.Sdk.fyber;
import com.evvotix.freerewardstols.Sdk.pollfish;
import com.evvotix.freerewardstols.Sdk.tapjoy;
import com.evvotix.freerewardstols.activities.WebSurf;
import com.evvotix.freerewardstols.helpFun.CircularImageView;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.alvarel.sdkone.offerwall.OfferWall;
import com.alvarel.sdkone.offerwall.OfferWallConfig;
import com.alvarel.sdkone.offerwall.models.OfferWallInitListener;
import com.alvarel.sdkone.offerwall.models.OfferWallListener;
import com.alvarel.sdkone.offerwall.models.Reward;
import com.alvarel.sdkone.offerwall.models.errors.InitError;
import com.squareup.picasso.Picasso;

import java.util.List;

public class OWAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

 private final Context context;
 /**
  * Held by reference, not copied: getItemCount and onBindViewHolder read the caller's list
  * directly, so the caller must notify the adapter after changing it.
  */
 private List<Offer> mOfferOW;

 /**
  * The context is used to start every activity, and the alvarel path casts it to Activity, so the
  * adapter is expected to be built with an Activity.
  */
 public OWAdapter(Context context, List<Offer> mOfferOW) {

  this.mOfferOW = mOfferOW;
  this.context = context;
 }

 @Override
 public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
  // Passing parent with attachToRoot false lets the row take its layout params from the
  // RecyclerView while leaving the attaching to the RecyclerView itself.
  View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ow, parent, false);
  return new OtherViewHolder(view);
  }

 @Override
 public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

  final Offer offer = mOfferOW.get(position);

      OtherViewHolder generalOffer = (OtherViewHolder) holder;
      String title = offer.getTitle();
      String shownTitle = title;
      // String.replace removes every occurrence, so a title "Daily_home" is shown as "Daily" and
      // "a_home_home" as "a".
      if (title.contains("_home"))
              shownTitle = title.replace("_home", "");
      generalOffer.offers_name.setText(shownTitle);
      // Picasso shows the anim_loading drawable until the image has loaded into the
      // CircularImageView.
      Picasso.get().load(offer.getNetwork_image()).placeholder(R.drawable.anim_loading).into(generalOffer.offer_images);
      // A new listener is set on every bind and captures this offer, so a recycled row never
      // launches the offer it showed earlier.
      generalOffer.z_click.setOnClickListener(new View.OnClickListener() {
       @Override
       public void onClick(View v) {
               // Only the exact, case-sensitive type "sdk" reaches the switch; a null type would
               // throw here.
               if (offer.getType().equals("sdk")) {
                       // The data must be a JSON array of at least two objects, each with a string
                       // member "value"; for [{"value":"A"},{"value":"B"}] firstValue is A and
                       // secondValue is B, and each network case below decides what they mean.
                       JsonArray jsonArray = JsonParser.parseString(offer.getData()).getAsJsonArray();
                       String firstValue = jsonArray.get(0).getAsJsonObject().get("value").getAsString();
                       String secondValue = jsonArray.get(1).getAsJsonObject().get("value").getAsString();

                       // The name must match a case exactly; any other name does nothing, since
                       // the default branch is empty.
                       switch (offer.getName()) {
                               case "pollfish":
                                       // Only the pollfish and tapjoy launches are wrapped in
                                       // try/catch, where a failure is just logged; an exception
                                       // in the adjoe or fyber branches propagates out of the
                                       // click handler.
                                       try {
                                               Intent intent = new Intent(context, pollfish.class);
                                               intent.putExtra("user", Apps.getInstance().getUserid());
                                               intent.putExtra("app_id", firstValue);
                                               intent.putExtra("p_name", secondValue);
                                               context.startActivity(intent);
                                       } catch (Exception e) {
                                               Log.d("MASAS", "we just need :" + e.getMessage());
                                       }
                                       break;
                               case "adjoe":
                                       // This intent variable lives in the switch's shared scope
                                       // and is reassigned by the tapjoy case, so wrapping it in
                                       // braces or renaming it would stop that case compiling.
                                       Intent intent = new Intent(context, adjoe.class);
                                       intent.putExtra("user", Apps.getInstance().getUserid());
                                       intent.putExtra("app_id", firstValue);
                                       intent.putExtra("security_token", secondValue);
                                       context.startActivity(intent);
                                       break;
                               // Braces give fyberIntent its own scope, so it cannot clash with
                               // the intent declared in the adjoe case.
                               case "fyber": {
                                       Intent fyberIntent = new Intent(context, fyber.class);
                                       fyberIntent.putExtra("user", Apps.getInstance().getUserid());
                                       fyberIntent.putExtra("app_id", firstValue);
                                       fyberIntent.putExtra("security_token", secondValue);
                                       context.startActivity(fyberIntent);
                               }
                                       break;
                               case "tapjoy":
                                       try {
                                               intent = new Intent(context, tapjoy.class);
                                               intent.putExtra("user", Apps.getInstance().getUserid());
                                               // Tapjoy receives its first value under "data"
                                               // rather than "app_id", so the receiving activity
                                               // must read that key.
                                               intent.putExtra("data",firstValue);
                                               intent.putExtra("p_name",secondValue);
                                               context.startActivity(intent);
                                       } catch ( Exception e) {
                                               Log.d("MASAS", "we just need :" + e.getMessage());
                                       }
                                       break;
                                case "alvarel":
                                       if(firstValue != null){
                                               // The toast covers the wait, because the offer wall
                                               // opens only after initialization reports success.
                                               Toast.makeText(context, "Please wait ..", Toast.LENGTH_SHORT).show();
                                               // The config ties offer wall rewards to the stored
                                               // user id and turns full screen off.
                                               OfferWallConfig offerWallConfig = new OfferWallConfig.Builder(context, firstValue)
                                               .setUniqueId(Apps.getInstance().getUserid())
                                               .setFullscreenEnabled(false)
                                               .build();
                                                // These callbacks only log; nothing here credits a
                                                // reward.
                                                OfferWallListener offerWallListener = new OfferWallListener() {
                                               @Override
                                               public void onOfferWallShowed() {
                                               // Called when OfferWall is presented.
                                                       Log.d("TAG", "Offer wall showed.");
                                               }

                                               @Override
                                               public void onOfferWallClosed() {
                                               // Called when OfferWall is closed.
                                                              Log.d("TAG", "Offer wall closed.");
                                               }

                                               @Override
                                               public void onRewardClaimed(Reward reward) {
                                               // Called when reward is claimed by the user.
                                               Log.d("TAG", "Offer wall reward claimed.");
                                               }

                                               @Override
                                               public void onFailed(String message) {
                                               // For debugging purposes, you can log the error message
                                               Log.d("TAG", "onFailed: "+message);
                                               }
                                               };
                                               // Listener for initializing
                                               OfferWallInitListener offerWallInitListener = new OfferWallInitListener() {
                                               // launch runs only from this success callback, so
                                               // the wall never opens before init completes; the
                                               // cast requires context to be an Activity.
                                               @Override
                                               public void onInitSuccess() {
                                                              // Called when initialization is successful.
                                                              OfferWall.launch((Activity) context, offerWallListener);
                                               }

                                               @Override
                                               public void onInitFailed(InitError initError) {
                                                              Toast.makeText(context, R.string.ad_not_available, Toast.LENGTH_SHORT).show();
                                               }
                                               };
                                               // Starts initialization with the config; the outcome
                                               // arrives through offerWallInitListener.
                                               OfferWall.init(offerWallConfig, offerWallInitListener);
                                       }

                                       break;
                               default:
                       }

               }
               else{

               // The "sdk2" type ignores the offer data and always starts the tapjoy activity with
               // the same constant "data" and "p_name" extras.
               if(offer.getType().equals("sdk2")){
                       Intent intent = new Intent(context, tapjoy.class);
                       intent.putExtra("user", Apps.getInstance().getUserid());
                       intent.putExtra("data","TAPJOY_SDK_KEY_PLACEHOLDER");
                       intent.putExtra("p_name","AppOfferwall");
                       context.startActivity(intent);
               }else{
                       // Data containing "@@@" is read as link@@@mode; data without it is taken
                       // whole as the link.
                       if(offer.getData().contains("@@@")){

                               // The limit -1 keeps an empty part after a trailing "@@@".
                               String[] parts_link = offer.getData().split("@@@", -1);
                               String offer_link = parts_link[0];
                               if (offer_link.contains("[app_uid]")){
                                       if (Apps.getInstance().getUserid()!=null) {
                                               offer_link = offer_link.replace("[app_uid]", Apps.getInstance().getUserid());
                                       }
                               }

                               // Any mode containing the substring "alt" opens the link outside
                               // the app through ACTION_VIEW; any other mode, including the empty
                               // one left by a trailing "@@@", opens it in WebSurf.
                               if ((parts_link[1].contains("alt"))) {
                                       Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                                       browserIntent.setData(Uri.parse(offer_link));
                                       // FLAG_ACTIVITY_NEW_TASK lets the browser start even when
                                       // context is not an Activity.
                                       browserIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                       context.startActivity(browserIntent);
                               }else {
                                       Intent intent = new Intent(context, WebSurf.class);
                                       // WebSurf receives the link under "url" with fullscreen set
                                       // to true.
                                       intent.putExtra("fullscreen", true);
                                       intent.putExtra("url", offer_link);
                                       context.startActivity(intent);
                               }
                       }else{
                               // Here the whole data is the link; it is substituted the same way
                               // and always opens in WebSurf.
                               String offer_link = offer.getData();
                               offer_link = offer_link.replace("[app_uid]", Apps.getInstance().getUserid());
                               Intent intent = new Intent(context, WebSurf.class);
                               intent.putExtra("fullscreen", true);
                               intent.putExtra("url", offer_link);
                               context.startActivity(intent);

                       }
               }

               }
       }
      });

  
 }

 @Override
 public int getItemCount() {
  // The row count follows the current size of the shared list.
  return mOfferOW.size();
  }

 /**
  * Static, so it holds no reference to the adapter; it caches the three row views, looked up once
  * per inflated row.
  */
 static class OtherViewHolder extends RecyclerView.ViewHolder {
  TextView offers_name;
  /**
   * The tap target for the whole offer; the click listener is attached here rather than to the
   * title or image.
   */
  View z_click;
  CircularImageView offer_images;
 
  OtherViewHolder(View itemView) {
   super(itemView);
   offer_images = itemView.findViewById(R.id.offer_images);
   offers_name= itemView.findViewById(R.id.offers_name);
    z_click = itemView.findViewById(R.id.z_click);
    }
  }

}
