/*
 * Holds one robot message as five string fields with getters and setters and no logic of its own;
 * the names use underscores, so incoming data must use the same keys, such as robot_name and
 * robot_photo.
 */
package com.valdator.mchatmessenger.bean;

/**
 * A message of a group robot: the robot's name and photo with the message title, text and image.
 */
public class RobotMessageBean {
    private String robot_name;
    private String robot_photo;
    private String title;
    private String text;
    /**
     * The image string is kept as given; nothing here checks that it is present or points
     * anywhere.
     */
    private String image;

    public String getRobot_name() {
        return robot_name;
    }

    public void setRobot_name(String robot_name) {
        this.robot_name = robot_name;
    }

    public String getRobot_photo() {
        return robot_photo;
    }

    public void setRobot_photo(String robot_photo) {
        this.robot_photo = robot_photo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
