/*
 * Each method returns a Call that a LoadViewModel subclass enqueues, with paths relative to
 * RetrofitModule.baseUrl(). The nested classes are the JSON shapes Gson fills; a field the
 * response lacks keeps its Java default, such as 0, false or null.
 */
package io.aayush.relabs.network;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

// The forum's API. RetrofitModule maps the JSON's snake_case names to the fields below.
public interface XDAInterface {
  @GET("news")
  Call<List<News>> getNews();

  @GET("nodes")
  Call<List<Node>> getNodes();

  @GET("forums/{node_id}/threads")
  Call<List<ThreadInfo>> getThreads(@Path("node_id") int nodeId);

  /**
   * Example: threadId 1 and page 2 request threads/1/posts?page=2.
   */
  @GET("threads/{thread_id}/posts")
  Call<PostPage> getPosts(@Path("thread_id") int threadId, @Query("page") int page);

  @GET("me")
  Call<User> getMe();

  @GET("alerts")
  Call<List<Alert>> getAlerts();

  @GET("threads/watched")
  Call<List<ThreadInfo>> getWatchedThreads();

  /**
   * Sends code as a form field in the POST body.
   */
  @FormUrlEncoded
  @POST("oauth/token")
  Call<AccessToken> getAccessToken(@Field("code") String code);

  class News {
    public String title, author, link;
  }

  class Node {
    public int nodeId;
    public String title;
  }

  class ThreadInfo {
    public int threadId, replyCount;
    public String title, username;

    /**
     * Forum and watched-thread rows show this text: the title, then a line such as "buildbot · 14
     * replies".
     */
    @Override
    public String toString() {
      return title + "\n" + username + " · " + replyCount + " replies";
    }
  }

  class Post {
    public String username, message;
  }

  class PostPage {
    public List<Post> posts;
    public int lastPage;
  }

  class User {
    public String username;
  }

  class Alert {
    public String text;
    public boolean read;
  }

  class AccessToken {
    public String accessToken;
  }
}
