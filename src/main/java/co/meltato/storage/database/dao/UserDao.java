/*
 * Declares user inserts that return row ids, plus lookup by user id.
 */
package co.meltato.storage.database.dao;

import co.meltato.model.user.User;

import java.util.List;

public interface UserDao {
    long[] insert(List<User> users);


    long insert(User user);



    User getUser(int userId);
}
