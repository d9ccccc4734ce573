/*
 * Volley POST request whose form fields are chosen by an integer type. Each constructor fixes the
 * URL, the type and usually the second field value, extra, and takes the first field value, value,
 * plus the success and error listeners. getParams maps type to the field names, and every map
 * carries ApiConfig.apiKey. Most constructors post a User_ID and Colome_name pair to one shared
 * URL, each with its own column name. Others post to separate URLs with other field names.
 */
package app.task;

import java.util.HashMap;
import java.util.Map;

import errors.NoOpErrorListener;

import app.auth.listeners.ForgetPasswordResponseListener;
import app.dispatch.TaggedCallback;
import app.dalvelio.ui.ResponseCallback2;
import app.ui.setting.ProfileCallback;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

import com.android.volley.toolbox.StringRequest;

import config.ApiConfig;
import com.android.volley.Request;

public final class TaskRequest extends StringRequest {
	/**
	 * Drives getParams only; the URL is fixed by the constructor, so the field names follow type
	 * whichever URL the request goes to.
	 */
	public final int type;
    public final String value;
 	public final String extra;
    
    
    /**
     * Caller-chosen type with the shared URL and Youtube_Task as extra; type 0 or 1 posts User_ID
     * and Colome_name, while a type such as 3 would post coustomar_amount and id instead.
     */
    public TaskRequest(int type, ErrorListener errorListener, Listener<String> successListener, String value) {
		// StringRequest takes the url first, then the success and the error listener.
		super(Request.Method.POST, "https://rewards-api.example/App2/App2/TIAU/cheack_limit.php", successListener, errorListener);
        this.type = type;
		this.value=value;
		this.extra="Youtube_Task";
	}

    /**
     * Type 3 on its own URL: value is sent as coustomar_amount and extra as id.
     */
    public TaskRequest(TaggedCallback successListener, NoOpErrorListener errorListener, String value, String extra){
        super(Request.Method.POST, "https://rewards-api.example/App2/App2/TIAU/spinn_point_add.php", successListener, errorListener);
        this.type = 3;
        this.value=value;
        this.extra=extra;
    }
    
    /**
     * Type 4 with TikTok_Task as the column name.
     */
    public TaskRequest(TaskActionCallback successListener, WorkListCallback errorListener, String value){
        super(Request.Method.POST, "https://rewards-api.example/App2/App2/TIAU/cheack_limit.php", successListener, errorListener);
        this.type = 4;
        this.value=value;
        this.extra="TikTok_Task";
    }

    /** The Facebook list's limit check: type 6 sends value as User_ID and "Fb_Task" as Colome_name. */
    public TaskRequest(TaskActionListener successListener, WorkListResponse errorListener, String value){
        super(Request.Method.POST, "https://rewards-api.example/App2/App2/TIAU/cheack_limit.php", successListener, errorListener);
        this.type = 6;
        this.value=value;
        this.extra="Fb_Task";
    }

    /**
     * Type 9 with Bonus_Ads_Task as the column name.
     */
    public TaskRequest(ResponseCallback2 successListener, ResponseCallback2 errorListener, String value){
        super(Request.Method.POST, "https://rewards-api.example/App2/App2/TIAU/cheack_limit.php", successListener, errorListener);
        this.type = 9;
        this.value=value;
        this.extra="Bonus_Ads_Task";
    }

    /**
     * The trailing argument is never stored; only its static type picks this overload. An argument
     * cast to byte selects type 10, while a plain int literal such as 0 selects the int overload,
     * type 12.
     */
    public TaskRequest(ResponseCallback2 successListener, ResponseCallback2 errorListener, String value, byte overload){
        super(Request.Method.POST, "https://rewards-api.example/App2/App2/TIAU/cheack_limit.php", successListener, errorListener);
        this.type = 10;
        this.value=value;
        this.extra="Daily_cheack_Task";
        
    }
    
     /**
      * A char argument such as 'x' selects type 11, Scratch_Task.
      */
     public TaskRequest(ResponseCallback2 successListener, ResponseCallback2 errorListener, String value, char overload){
        super(Request.Method.POST, "https://rewards-api.example/App2/App2/TIAU/cheack_limit.php", successListener, errorListener);
        this.type = 11;
        this.value=value;
        this.extra="Scratch_Task";
    }
    
    /**
     * An int argument selects type 12, Quiz_Task.
     */
    public TaskRequest(ResponseCallback2 successListener, ResponseCallback2 errorListener, String value, int overload){
        super(Request.Method.POST, "https://rewards-api.example/App2/App2/TIAU/cheack_limit.php", successListener, errorListener);
        this.type = 12;
        this.value=value;
        this.extra="Quiz_Task";  
        
    }
    
     /**
      * Type 14 lets the caller name the column; the listener types decide between this and the
      * other four-argument constructors that end in two Strings.
      */
     public TaskRequest(ResponseCallback2 successListener, ResponseCallback2 errorListener, String value, String columnName){
        super(Request.Method.POST, "https://rewards-api.example/App2/App2/TIAU/cheack_limit.php", successListener, errorListener);
        this.type = 14;
        this.value=value;
        this.extra=columnName;
    }
    
    /**
     * A short argument, which needs a cast from an int literal, selects type 15, Visit_Task.
     */
    public TaskRequest(ResponseCallback2 successListener, ResponseCallback2 errorListener, String value, short overload){            
                        super(Request.Method.POST, "https://rewards-api.example/App2/App2/TIAU/cheack_limit.php", successListener, errorListener);
        this.type = 15;
        this.value=value;
        this.extra="Visit_Task";
    }
    
       /**
        * Type 16 on its own URL: value is sent as phone and extra as email.
        */
       public TaskRequest(ForgetPasswordResponseListener forgetPasswordResponseListener, ForgetPasswordResponseListener forgetPasswordResponseListener2, String value, String extra) {
        super(Request.Method.POST, "https://rewards-api.example/App2/App2/TIAU/get_pas.php", forgetPasswordResponseListener, forgetPasswordResponseListener2);
        this.type = 16;
        this.value=value;
        this.extra=extra;      
    }
	
	 /**
	  * Type 17 has no case in getParams, so it falls to default and sends value as reffer and
	  * extra as id.
	  */
	 public TaskRequest(ProfileCallback videoWatchListener, ProfileCallback userProfileUpdateListener, String value, String extra) {
	  super(Request.Method.POST, "https://rewards-api.example/App2/App2/TIAU/my_reffer_profile.php", videoWatchListener, userProfileUpdateListener);
	 this.type = 17;
		this.value=value;
        this.extra=extra;
	
	 }
  
  /**
   * Caller-chosen type on another URL; types 2, 5 and 8 send value as id and extra as Task_id,
   * e.g. type 5 with value 42 and extra 7 posts id=42 and Task_id=7.
   */
  public TaskRequest(Listener<String> successListener, ErrorListener errorListener, String value, String extra, int type) {
		super(Request.Method.POST, "https://rewards-api.example/App2/App2/TIAU/cheack_work_id.php", successListener, errorListener);
        this.type = type;
		this.value=value;
        this.extra=extra;
    }
	
    // Form fields sent for each request type
    @Override
    public final Map getParams(){
		// A new map is built on each call; a type with no case, such as 17 or any negative value,
		// takes the default branch.
		switch (type) {
            case 0:
                // Volley form-encodes the returned map as the POST body.
                Map params=new HashMap();
                params.put("User_ID",value);
                params.put("Colome_name",extra);
                params.put("api_key", ApiConfig.apiKey);
                return params;
			case 1:
                 params=new HashMap();
                params.put("User_ID",value);
                params.put("Colome_name",extra);
                params.put("api_key", ApiConfig.apiKey);
                return params;
			case 2:
                 params=new HashMap();
                params.put("id",value);
                params.put("Task_id",extra);
                params.put("api_key", ApiConfig.apiKey);
                return params;
             case 3:
                 params=new HashMap();
                params.put("coustomar_amount",value);
                params.put("id",extra);
                params.put("api_key", ApiConfig.apiKey);
                return params;
            case 4:
                 params=new HashMap();
                params.put("User_ID",value);
               
                params.put("Colome_name",extra);
                params.put("api_key", ApiConfig.apiKey);
                
                return params;
            case 5:
                 params=new HashMap();
                params.put("id",value);
                params.put("Task_id",extra);
                params.put("api_key", ApiConfig.apiKey);
                return params;
            case 6:
                 params=new HashMap();
                params.put("User_ID",value);
               
                params.put("Colome_name",extra);
                params.put("api_key", ApiConfig.apiKey);
                
                return params;
            // No fixed constructor sets type 7 or 13, so these only come from the two
            // caller-chosen constructors.
            case 7:
                 params=new HashMap();
                params.put("User_ID",value);
                
                params.put("Colome_name",extra);
                params.put("api_key", ApiConfig.apiKey);
                return params;
            case 8:
                 params=new HashMap();
                params.put("id",value);
                params.put("Task_id",extra);
                params.put("api_key", ApiConfig.apiKey);
                return params;
            case 9:
                 params=new HashMap();
                params.put("User_ID",value);
                params.put("Colome_name",extra);
                params.put("api_key", ApiConfig.apiKey);
                return params;
            case 10:
                 params=new HashMap();
                params.put("User_ID",value);
               
                params.put("Colome_name",extra);
                params.put("api_key", ApiConfig.apiKey);
                
                return params;
            case 11:
                 params=new HashMap();
                params.put("User_ID",value);
                
                params.put("Colome_name",extra);
                params.put("api_key", ApiConfig.apiKey);
                return params;
            case 12:
                 params=new HashMap();
                params.put("User_ID",value);
               
                params.put("Colome_name",extra);
                params.put("api_key", ApiConfig.apiKey);
                
                return params;
            case 13:
                 params=new HashMap();
                params.put("User_ID",value);
                
                params.put("Colome_name",extra);
                params.put("api_key", ApiConfig.apiKey);
                return params; 
            case 14:
                 params=new HashMap();
                params.put("User_ID",value);
                
                params.put("Colome_name",extra);
                params.put("api_key", ApiConfig.apiKey);
                return params;
            case 15:
                 params=new HashMap();
                params.put("User_ID",value);
                
                params.put("Colome_name",extra);
                params.put("api_key", ApiConfig.apiKey);
                return params;
            case 16:
                 params=new HashMap();
                params.put("phone",value);
                params.put("email",extra);
                params.put("api_key", ApiConfig.apiKey);
                return params;
		
            default:
                 params=new HashMap();
                params.put("reffer",value);
                params.put("id",extra);
                params.put("api_key", ApiConfig.apiKey);
                return params;
                
        }
	}
}
