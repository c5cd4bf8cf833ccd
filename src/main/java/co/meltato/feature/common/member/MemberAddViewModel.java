/*
 * Keeps the latest email text given to afterEmailChanged; getEmail returns null until the first
 * change.
 */
package co.meltato.feature.common.member;

import android.text.Editable;

public class MemberAddViewModel {

    private String email;

    public MemberAddViewModel() {

    }

    public void afterEmailChanged(Editable s) {
        email = s.toString();
    }

    public String getEmail() {
        return email;
    }
}
