/*
 * Handles the string reply of a Volley task request for a WorkFragment by reading its status
 * field. Types 0 and 1 submit the task through the fragment on success, and otherwise show the
 * reply's message in the fragment's banner. Any other type opens the Youtube_task screen on
 * success or on a no-record reply, storing the task values in its static fields. It shows the
 * message for an already-completed reply. A reply that cannot be parsed as expected ends in a
 * short Parsing error toast.
 */
package app.task;

import android.content.Intent;
import android.widget.Toast;

import com.app.dalvelio.other.Youtube_task;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class TaskActionListener implements Response.Listener<String>
{
    /**
     * Used for every UI effect; its activity must still be attached, since requireActivity throws
     * otherwise.
     */
    public final WorkFragment owner;

    public final String taskId;

    public final String userId;

    public final String taskKey;

   /**
    * Selects the reply handling in onResponse: 0 and 1 share one path, and every other value takes
    * the default path.
    */
   public final int type;



    public TaskActionListener(WorkFragment videoListFragment, String replace, String userWork, String tagWork,int type) {
        this.type = type;
		this.owner = videoListFragment;
        this.taskId = replace;
      this.userId = userWork;
     this.taskKey = tagWork;
    }

    @Override
    public final void onResponse(String obj) {
        JSONObject jsonObject;
        switch(type){
            case 1:
                String response=(String)obj;
                String currentTaskId=this.taskId;
                String currentUserId=this.userId;
                String currentTaskKey=this.taskKey;
                
                WorkFragment fragment= owner;
                try{
                    JSONObject statusObject=new JSONObject(response);
                    // getString throws when status is missing, and a non-success reply without a
                    // message field also throws; both cases reach the catch and show the toast
                    // instead of the banner.
                    if(statusObject.getString("status").equals("success")){
                        fragment.submitTask(currentTaskId,currentUserId,currentTaskKey);
                    }
                    else{
                        fragment.showMessageBanner();
                        String message=statusObject.getString("message");
                        fragment.emptyText.setText(message);
                    }
                }
                catch(JSONException e){
                    e.printStackTrace();
                    Toast.makeText(fragment.requireActivity(),"Parsing error",Toast.LENGTH_SHORT).show();
                }
                break;
            case 0:
                response=(String)obj;
                currentTaskId=this.taskId;
                currentUserId=this.userId;
                currentTaskKey=this.taskKey;
                fragment=this.owner;
        
                try{
                    jsonObject=new JSONObject(response);
                    if(jsonObject.getString("status").equals("success")){
                       fragment.submitTask(currentTaskId,currentUserId,currentTaskKey);
                      
                    }
                    else{
                        fragment.showMessageBanner();
                        String message=jsonObject.getString("message");
                        // banner message !
                        fragment.emptyText.setText(message);
                    }
                }
                catch(JSONException e){
                    e.printStackTrace();
                    Toast.makeText(fragment.requireActivity(),"Parsing error",Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                 response=(String)obj;
                 fragment= owner;
                boolean isSuccessStatus;
                try{
                    jsonObject=new JSONObject(response);
             // Parsed in its own try so that a malformed reply returns before the task fields are
             // read.
             isSuccessStatus=jsonObject.getString("status").equals("success");
                }
                catch(JSONException e){
                    e.printStackTrace();
                    Toast.makeText(fragment.requireActivity(),"Parsing error",Toast.LENGTH_SHORT).show();
                    return;
                }
                currentTaskId=this.taskId;
                currentUserId=this.userId;
                currentTaskKey=this.taskKey;
                
                    try {
                        if (isSuccessStatus) {
                           
                            Intent intent = new Intent(fragment.requireActivity(),Youtube_task.class);
                            fragment.startActivity(intent);
                            // Hand the task data over to Youtube_task
                            Youtube_task.pendingMessage=currentTaskId;
                            // The three static fields receive taskId, userId and taskKey in that
                            // order, the same assignment as in the no-record branch below.
                            Youtube_task.pendingTitle=currentUserId;
                            Youtube_task.pendingStatus=currentTaskKey;
                         
                            Date currentTime = new Date();
                            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm");
                            sdf.format(currentTime);
                          
                        }else{
                            String jTxt = jsonObject.getString("message");
                            // Matched by substring, and this text is tested first; a no-record
                            // reply opens the same screen as success. A message matching neither
                            // text leaves the screen unchanged, with no banner or toast.
                            if (jTxt.contains("No record found for this task ID and user ID.")){
                                final Intent intent = new Intent(fragment.requireActivity(),Youtube_task.class);
                                fragment.startActivity(intent);
                                Youtube_task.pendingMessage=currentTaskId;
                                Youtube_task.pendingTitle=currentUserId;
                                Youtube_task.pendingStatus=currentTaskKey;
                                
                                // if user Submitted the task !
                            }else if (jTxt.contains("You have already completed this task today. Come back tomorrow.")){
                                String message=jsonObject.getString("message");
                                fragment.showMessageBanner();
                                fragment.emptyText.setText(message);
                            }
                        }
                                            } catch (JSONException e) {
                      // Only the message lookup can throw here, since status was already read in
                      // the first try.
                      e.printStackTrace();
                      Toast.makeText(fragment.requireActivity(),"Parsing error",Toast.LENGTH_SHORT).show();
                                        }
                    
                    
                                        return;
                        }
    }


}
