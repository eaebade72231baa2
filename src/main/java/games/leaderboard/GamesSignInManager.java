/*
 * Connects an activity to Google Sign-In and Play Games leaderboards: it signs in silently or
 * interactively, submits scores, opens leaderboard screens and reports each outcome through
 * GamesEventLogger. initialize must run first, since every sign-in and sign-out goes through the
 * signInClient it creates. Interactive steps start activities with request codes 9001, 9002, 9003
 * and 100. Their results only take effect when passed to handleActivityResult, which stores the
 * new LeaderboardsClient and resumes the flow for that code. leaderboardsClient, the two listeners
 * and pendingScore are the state these paths share.
 */
package games.leaderboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import app.callbacks.AnalyticsSink;
import app.game5.GameMode;
import app.menu2.GridType;
import app.session3.PlayServices;
import app.session3.SignInListener;
import app.session3.SignInCallback;

import uk.eldatra.blockfriends.R;

public class GamesSignInManager implements PlayServices {
    public static final String TAG = "a";
    public final Activity activity;
    public final GamesEventLogger analytics;
    /**
     * Set by signIn and told of the outcome only for 9002 results; it is never cleared.
     */
    public SignInListener signInListener;
    public GoogleSignInClient signInClient;
    /**
     * Set by showAllLeaderboards and showLeaderboard and never cleared, so later request-100
     * results and failed 9001 or 9003 sign-ins report to the latest one.
     */
    public SignInCallback resultListener;
    /**
     * Assigned only after a sign-in succeeds; signOut completion and handleDisconnect clear it,
     * and the submit and show paths require it alongside isSignedIn.
     */
    public LeaderboardsClient leaderboardsClient;
    /**
     * Score waiting for a 9003 sign-in; it is set when showLeaderboard cannot open its screen, and
     * cleared after the replay and by handleDisconnect.
     */
    public ScoreSubmission pendingScore;

    /**
     * Starts at 8. A successful silent sign-in sets 99999, and a failure may set 8 or 4;
     * getSignInStatus returns it unchanged.
     */
    public int signInStatus = CommonStatusCodes.INTERNAL_ERROR;

    public GamesSignInManager(Activity activity, AnalyticsSink analyticsSink) {
        this.activity = activity;
        this.analytics = new GamesEventLogger(analyticsSink);
    }


    /**
     * Tries sign-in without UI. The result arrives later through the listeners, so signInStatus
     * and leaderboardsClient change asynchronously. The catch covers only errors while starting
     * the task, such as signInClient still being null before initialize.
     */
    public final void signInSilently() {
        try {
            Log.d(TAG, "signInSilently()");

            Task<GoogleSignInAccount> task =
                    signInClient.silentSignIn();

            task.addOnSuccessListener(new OnSuccessListener<GoogleSignInAccount>() {
                @Override
                public void onSuccess(GoogleSignInAccount googleSignInAccount) {

                    Log.v(TAG, "signInSilently onConnected");

                    analytics.logSilentSignInSuccess();

                    leaderboardsClient = Games.getLeaderboardsClient(activity, googleSignInAccount);

                    signInStatus = 99999;

                }
            });

            task.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {

                    String message = e.getMessage();

                    Log.e(TAG, "signInSilently error: " + message);
                    e.printStackTrace();

                    // A failed silent sign-in drops the client and any pending score before the
                    // status is updated.
                    handleDisconnect();

                    // Status comes from digits in the message text. A message containing both,
                    // such as status 48, ends at SIGN_IN_REQUIRED because that check runs last,
                    // and one containing neither leaves signInStatus unchanged.
                    if (message != null) {
                        if (message.contains("8")) {
                            signInStatus = CommonStatusCodes.INTERNAL_ERROR;
                        }

                        if (message.contains("4")) {
                            signInStatus = CommonStatusCodes.SIGN_IN_REQUIRED;
                        }

                    }

                }

            });


        } catch (Exception e) {
            Log.e(TAG, "Error in signInSilently to GameServices");
            e.printStackTrace();
        }
    }

    public final void signOut() {
        // The completion listener is scoped to activity. leaderboardsClient is cleared on
        // completion whether or not sign-out succeeded, so it stays set until then.
        signInClient.signOut().addOnCompleteListener(
                activity, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {

                        boolean success = task.isSuccessful();

                        Log.v(TAG, "signOut(): " + (success ? "success" : "failed"));

                        // Only the client goes: a pending score set after the sign-out started
                        // must survive until the 9003 sign-in that follows it.
                        leaderboardsClient = null;
                    }
                });
    }

    /**
     * Always starts interactive sign-in with 9002, even when already signed in; signInListener
     * learns the outcome in handleActivityResult.
     */
    @Override
    public void signIn(SignInListener listener) {
        signInListener = listener;
        startSignInIntent(9002);
        analytics.logManualSignInStart();
    }

    /**
     * When signed in with a client, opens the all-leaderboards screen under request 100. Without a
     * client, sign-in starts with 9001; if opening the screen fails, it signs out first. A
     * successful 9001 sign-in calls showAllLeaderboards again.
     */
    @Override
    public void showAllLeaderboards(SignInCallback callback) {
        // Stored first so that either the request-100 result or a 9001 sign-in result can finish
        // or resume it.
        resultListener = callback;
        if (isSignedIn() && leaderboardsClient != null) {
            leaderboardsClient.getAllLeaderboardsIntent().addOnSuccessListener(new OnSuccessListener<Intent>() {
                @Override
                public void onSuccess(Intent intent) {
                    activity.startActivityForResult(intent, 100);
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    Log.e(TAG, "Failed to show leaderboards");
                    // signOut completes later, so the 9001 sign-in may start before
                    // leaderboardsClient is cleared.
                    signOut();
                    e.printStackTrace();

                    startSignInIntent(9001);

                }
            });
        } else {
            startSignInIntent(9001);
        }

    }

    @Override
    public int getSignInStatus() {
        return signInStatus;
    }

    @Override
    public boolean isSignedIn() {

        // Checks only the last Google account signed in for this app, not leaderboardsClient,
        // which is why callers test both.
        return GoogleSignIn.getLastSignedInAccount(activity) != null;
    }

    //this checks signed into games services then submit score to leaderboard
    @Override
    public void submitScore(GridType gridType, GameMode gameMode, Long totalScore) {
        Log.e(TAG, "submitScore  isSignedIn: " + isSignedIn() + " totalScore: " + totalScore);

        if (isSignedIn() && leaderboardsClient != null) {
            submitScoreFor(gridType, gameMode, totalScore);
        } else {
            // A missing client stores no pending score and starts no sign-in, unlike
            // showLeaderboard; the score is dropped once SUBMIT_SCORE_ERROR is logged.
            Log.e(TAG, "Cannot submit totalScore: " + "isSignedIn: " + isSignedIn() + " leaderboardsClient: " + signInClient);
            analytics.logSubmitScoreError();
            return;
        }
    }

    //shows leaderboard for given gridtype and gamemode
    @Override
    public void showLeaderboard(GridType gridType, GameMode gameMode, long score, SignInCallback callback) {

        resultListener = callback;

        if (isSignedIn() && leaderboardsClient != null) {

            String leaderboardId = getLeaderboardId(gridType, gameMode);

            // An empty id means the grid and mode have no leaderboard, so the load error is logged
            // with that empty id and the callback finishes without a sign-in.
            if (leaderboardId.isEmpty()) {
                analytics.logLeaderboardLoadError(leaderboardId);
                callback.onFinished();
                return;
            }

            Task<Intent> task = leaderboardsClient.getLeaderboardIntent(leaderboardId);

            task.addOnSuccessListener(
                    new OnSuccessListener<Intent>() {
                        @Override
                        public void onSuccess(Intent intent) {
                            activity.startActivityForResult(intent, 100);

                        }
                    });

            task.addOnFailureListener(
                    new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            // When the screen cannot be fetched, it signs out, keeps the score and
                            // signs in again with 9003; handleActivityResult then submits the
                            // score and calls showLeaderboard again.
                            signOut();
                            e.printStackTrace();

                            pendingScore = new ScoreSubmission(gridType, gameMode, score);

                            startSignInIntent(9003);
                        }
                    });

        } else {
            // Not signed in or no client: the score waits in pendingScore for the 9003 result.
            pendingScore = new ScoreSubmission(gridType, gameMode, score);

            startSignInIntent(9003);
        }
    }

    /**
     * Maps the grid id and mode to a string resource. Id 1 with mode 2 gives
     * leaderboard_moves_3x3, id 0 with mode 1 gives leaderboard_time_4x4, and any other pair gives
     * resId 0.
     */
    public final String getLeaderboardId(GridType gridType, GameMode gameMode) {
        int size = gridType.getId();
        int mode = gameMode.getMode();

        int resId = size == 1 && mode == 2 ? R.string.leaderboard_moves_3x3 :
                size == 0 && mode == 2 ? R.string.leaderboard_moves_4x4 :
                        size == 1 && mode == 1 ? R.string.leaderboard_time_3x3 :
                                size == 0 && mode == 1 ? R.string.leaderboard_time_4x4 : 0;
        // getString throws for resId 0, so an unmatched pair returns the empty string that callers
        // treat as no leaderboard.
        try {
            return activity.getString(resId);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The request code decides what handleActivityResult does with the result; signInClient must
     * already exist from initialize.
     */
    public final void startSignInIntent(int requestCode) {

        activity.startActivityForResult(signInClient.getSignInIntent(), requestCode);
    }

    public final void submitScoreFor(GridType gridType, GameMode gameMode, Long score) {

        String id = getLeaderboardId(gridType, gameMode);
        if (id.isEmpty()) {
            analytics.logSubmitScoreError();
            return;
        }

        // The Long score is unboxed here, so it must not be null.
        submitScore(id, score);
    }

    /**
     * Callers check leaderboardsClient first. The submission is not awaited: success is logged as
     * soon as it is handed to the client.
     */
    public final void submitScore(String id, long score) {

        leaderboardsClient.submitScore(id, score);

        analytics.logSubmitScoreSuccess();
    }

    /**
     * Reads the sign-in result from the returned intent and builds a leaderboards client; on
     * failure it logs the status and returns null.
     */
    public final LeaderboardsClient getSignInResult(Intent intent) {

        Task<GoogleSignInAccount> task =
                GoogleSignIn.getSignedInAccountFromIntent(intent);
        try {
            GoogleSignInAccount account = task.getResult(ApiException.class);
            if (account == null) {
                // A success with no account is turned into an internal-error ApiException, so it
                // takes the same logging path.
                throw new ApiException(Status.RESULT_INTERNAL_ERROR);
            }
            return Games.getLeaderboardsClient(activity, account);
        } catch (ApiException e) {
            int statusCode = e.getStatusCode();
            String status = CommonStatusCodes.getStatusCodeString(statusCode);

            Log.e(TAG, "Status Code: " + statusCode + " signInStatusCodeMessage " + status);
            e.printStackTrace();

        }
        return null;
    }

    /**
     * Clears only local state. The Google account stays signed in, so isSignedIn can still be true.
     */
    public final void handleDisconnect() {
        Log.d(TAG, "onDisconnected()");
        leaderboardsClient = null;
        pendingScore = null;
    }

    public boolean isPlayServicesAvailable(Context context) {
        // Anything but SUCCESS, such as a required update, counts as unavailable.
        int availability = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        return availability == ConnectionResult.SUCCESS;
    }

    /**
     * Receives the results of every activity this class starts, and only from here do the sign-in
     * and leaderboard flows continue.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent intent) {
        Log.v(TAG, "onActivityResult -> requestCode : " + requestCode + " responseCode:  " + resultCode);

        // On the leaderboard screen's reconnect-required result, 10001, it signs out; a non-null
        // resultListener is still finished just below.
        if (requestCode == 100 && resultCode == 10001) {
            Log.v(TAG, "OnActivityResult: RESULT_RECONNECT_REQUIRED");
            signOut();
        }

        // Any request-100 result finishes resultListener, whatever its result code.
        if (resultListener != null && requestCode == 100)
            resultListener.onFinished();

        // 9002: manual sign-in, 9003: pending leaderboard request, 9001: all leaderboards
        if (requestCode == 9002 || requestCode == 9003 || requestCode == 9001) {
            LeaderboardsClient signInResult = getSignInResult(intent);

            // A successful interactive sign-in stores the client but leaves signInStatus
            // unchanged.
            if (signInResult != null) {
                leaderboardsClient = signInResult;
                if (requestCode == 9002 && signInListener != null) {
                    analytics.logManualSignInResult(true);
                    signInListener.onSignedIn();
                } else if (requestCode == 9003 && pendingScore != null && resultListener != null) {
                    // Trace for 9003: the pending score is submitted, showLeaderboard reopens its
                    // board with resultListener, and only then is pendingScore cleared. Without
                    // pendingScore or resultListener, a 9003 success only stores the client.
                    submitScoreFor(pendingScore.getGridType(), pendingScore.getGameMode(), pendingScore.getTotalScore());
                    showLeaderboard(pendingScore.getGridType(), pendingScore.getGameMode(), pendingScore.getTotalScore(), resultListener);
                    pendingScore = null;
                    return;
                } else if (requestCode == 9001 && resultListener != null)
                    showAllLeaderboards(resultListener);
            } else {
                // On failure, 9002 logs false and reports to signInListener, while 9001 and 9003
                // just finish resultListener.
                if (requestCode == 9002 && signInListener != null) {
                    analytics.logManualSignInResult(false);
                    signInListener.onSignInFailed();
                } else if (requestCode == 9001 && resultListener != null)
                    resultListener.onFinished();
                else if (requestCode == 9003 && resultListener != null)
                    resultListener.onFinished();

                // Every failed sign-in result, including 9002, clears the client and any pending
                // score.
                handleDisconnect();
            }
        }
    }


    /**
     * Must run before connect, signIn, signOut or any call that may start a sign-in, since those
     * all use the signInClient created here.
     */
    public void initialize() {
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).build();
        signInClient = GoogleSignIn.getClient(activity, options);

        // Availability is only logged; initialize goes on either way.
        Log.v(TAG, "Game Services available: " + isPlayServicesAvailable(activity));

    }

    public void connect() {
        // Only a silent attempt; its listeners set signInStatus and leaderboardsClient later.
        signInSilently();
    }

}
