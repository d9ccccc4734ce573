/*
 * Volley listener for the Facebook work list of a WorkFragment, also accepted as the error
 * listener of the type 6 TaskRequest. Rows are parsed into string maps keyed like the JSON fields
 * and shown through a WorkAdapter with view type 0, which matches the WorkFragment host.
 */
package app.task;

import events.ErrorEvent;
import events.ErrorEvent2;
import events.HomeEvent;

import bus.EventBus;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills owner.workList from the reply and switches between the list and the empty layout. The
 * error path stops the pull-to-refresh spinner and posts an event chosen by type.
 */
public final class WorkListResponse implements Response.Listener<String>, Response.ErrorListener
{
    public final WorkFragment owner;

    public final int type;



    public WorkListResponse(WorkFragment owner, int type) {
                this.type = type;
        this.owner = owner;
    }

    @Override
    public void onResponse(String obj) {
        String response=(String)obj;
  WorkFragment videoListFragment=this.owner;
       ArrayList<HashMap<String,String>> workList=videoListFragment.workList;
        // The list is cleared and the spinner stopped before parsing, so a failed or non-success
        // reply leaves the list empty.
        workList.clear();
        videoListFragment.swipeRefresh.setRefreshing(false);
        try{
            JSONObject responseObject=new JSONObject(response);
            if(responseObject.getString("status").equals("success")){
                JSONArray dataArray=responseObject.getJSONArray("data");
                for(int i=0;i<dataArray.length();i+=1){
                    // Each item needs all four fields; a missing one throws into the catch,
                    // keeping the items added so far but setting no new adapter.
                    JSONObject item=dataArray.getJSONObject(i);
                    HashMap<String, String> work=new HashMap<String, String>();
                    work.put("Work_ID",item.getString("Work_ID"));
                    work.put("Work_Type",item.getString("Work_Type"));
                    work.put("Work_link",item.getString("Work_link"));
                    work.put("Work_Driscription",item.getString("Work_Driscription"));
                    // Only Facebook work is listed here
                    if(item.getString("Work_Type").contains("FB")){
                        workList.add(work);
                    }
                }
                // A new adapter and layout manager are set on every successful reply rather than
                // notifying the old adapter.
                WorkAdapter videoAdapter=new WorkAdapter(0,videoListFragment);
                        RecyclerView recyclerView=videoListFragment.recyclerView;
                if(recyclerView!=null){
                    recyclerView.setAdapter(videoAdapter);
                    RecyclerView listView=videoListFragment.recyclerView;
                    listView.setLayoutManager(new LinearLayoutManager(videoListFragment.requireActivity()));
                }
                        // 8 is View.GONE and 0 is View.VISIBLE, so the empty layout is hidden and
                        // the list shown even when no FB item was found.
                        videoListFragment.noDataLayout.setVisibility(8);
                videoListFragment.recyclerView.setVisibility(0);
            }
            else{
                videoListFragment.noDataLayout.setVisibility(0);
                videoListFragment.recyclerView.setVisibility(8);
                videoListFragment.showMessageBanner();
                        // Sets the text from a string resource id.
                        videoListFragment.emptyText.setText(2131951915);
            }
        }
        catch(JSONException e){
            e.printStackTrace();
            videoListFragment.showMessageBanner();
                    videoListFragment.emptyText.setText("Unexpected response format.");
        }
    }

    @Override
    public void onErrorResponse(VolleyError requestError) {
                // Stops the spinner for every error type before the event is posted.
                owner.swipeRefresh.setRefreshing(false);
                // Type 1 posts HomeEvent and type 2 ErrorEvent2, both with 21; any other type
                // posts ErrorEvent with 22.
                switch(type){
            case 1:
                EventBus.post(new HomeEvent(21));
                break;
            case 2:
                EventBus.post(new ErrorEvent2(21));
                break;
            default:
                EventBus.post(new ErrorEvent(22));
           
                
        }
    }

}
