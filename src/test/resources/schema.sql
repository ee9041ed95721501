CREATE TABLE item (id BIGINT PRIMARY KEY, name VARCHAR(50));
INSERT INTO item VALUES (1, 'a'), (2, 'b'), (3, 'c');
